package com.zy.app.driving2.bean;

import java.util.List;

/**
 * A page of questions from the server: data holds the total count for the type and subject, and
 * the questions of this page.
 */
public class DrivingBean {

    private ResultDTO data;

    public ResultDTO getData() {
        return data;
    }

    public void setData(ResultDTO data) {
        this.data = data;
    }

    public static class ResultDTO {
        private int total;
        private List<ListDTO> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One question. Each option text starts with its letter ("A. ..."), the label the page
         * matches against answer ("A", or "AC" for multi-select). A true/false question has empty
         * option3 and option4 and answer "对" or "错". type is the licence group as the app names
         * it ("C1,C2,C3"); requests send only its first member.
         */
        public static class ListDTO {
            private String question;
            private String pic;
            private String option1;
            private String option2;
            private String option3;
            private String option4;
            private String answer;
            private String explain;
            private String type;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getOption1() {
                return option1;
            }

            public void setOption1(String option1) {
                this.option1 = option1;
            }

            public String getOption2() {
                return option2;
            }

            public void setOption2(String option2) {
                this.option2 = option2;
            }

            public String getOption3() {
                return option3;
            }

            public void setOption3(String option3) {
                this.option3 = option3;
            }

            public String getOption4() {
                return option4;
            }

            public void setOption4(String option4) {
                this.option4 = option4;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
