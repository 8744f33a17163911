/*
 * Holds one question record: its text, four options, answer, explanation, picture, type, subject,
 * the chosen answer, a collect value and an int state. The state packs a base result (normal,
 * right or error, 0 to 2) together with a separate W flag. In that state, 3 is the flag alone, 4
 * to 6 are the base plus 4, and -1 is neither. setState changes one part while keeping the other,
 * and the is* methods decode it.
 */
package com.zy.app.driving2.bean;

public class DrivingDB {

    /**
     * Base results, stored as they are while the W flag is off.
     */
    public static final int NORMAL = 0;
    public static final int RIGHT = 1;
    public static final int ERROR = 2;

    /**
     * W flag values: 3 carries no base, and 4 to 6 equal the base plus 4, so NORMAL_W_ERROR is
     * NORMAL + 4.
     */
    public static final int W_ERROR = 3;
    public static final int NORMAL_W_ERROR = 4;
    public static final int RIGHT_W_ERROR = 5;
    public static final int ERROR_W_ERROR = 6;

    /**
     * Starting state set by the no-arg constructor. Passing this, or any value outside 0 to 6, to
     * setState takes the default branch, which removes the W flag.
     */
    public static final int CLEAR_W = -1;

    private Long id;
    private String key;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String answer;
    private String explain;
    private String pic;
    private String type;
    private String subject;
    private String selectAnswer;
    private int state;
    private int collect;

    /**
     * The states -1 and 3 match none of isNormal, isRight or isError.
     */
    public boolean isNormal() {
        return state == NORMAL || state == NORMAL_W_ERROR;
    }

    public boolean isRight() {
        return state == RIGHT || state == RIGHT_W_ERROR;
    }

    public boolean isError() {
        return state == ERROR || state == ERROR_W_ERROR;
    }

    /**
     * True for 3 to 6, that is, whenever the W flag is set.
     */
    public boolean isWError() {
        return state > ERROR;
    }

    public void setState(int st) {
        switch (st) {
            case NORMAL:
            case RIGHT:
            case ERROR:
                // With the flag off (-1 to 2) the base is replaced. With the flag alone (3) the
                // base is added, so setState(RIGHT) on 3 gives 5.
                if (state < W_ERROR) {
                    state = st;
                } else if (state == W_ERROR) {
                    state = st + 4;
                } else {
                    // This reduces to 4 + st, keeping the flag and swapping the base: from 5,
                    // setState(ERROR) gives 5 - 1 + 2 = 6.
                    state = state - (state - 4) + st;
                }
                break;
            case W_ERROR:
            case NORMAL_W_ERROR:
            case RIGHT_W_ERROR:
            case ERROR_W_ERROR:
                // Only the flag is set, and the base carried by st is ignored. From -1 this gives
                // 3, from RIGHT (1) it gives 5, and 3 to 6 stay as they are.
                if (state == CLEAR_W) {
                    state = W_ERROR;
                } else if (state < W_ERROR) {
                    state = state + 4;
                }
                break;
            default: {
                // Clears the flag and keeps the base: 6 becomes 2, and 3 becomes -1, which is
                // CLEAR_W.
                if (state >= W_ERROR) {
                    state = state - 4;
                }
            }
        }


    }

    public DrivingDB() {
        state = CLEAR_W;
    }

    /**
     * Stores state as given without going through setState, so a loaded value is kept even when it
     * lies outside -1 to 6.
     */
    public DrivingDB(Long id, String key, String question, String option1, String option2, String option3, String option4, String answer, String explain, String pic, String type, String subject, String selectAnswer, int state, int collect) {
        this.id = id;
        this.key = key;
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.explain = explain;
        this.pic = pic;
        this.type = type;
        this.subject = subject;
        this.selectAnswer = selectAnswer;
        this.state = state;
        this.collect = collect;
    }

    public String getAnswer() {
        return answer;
    }

    public int getCollect() {
        return collect;
    }

    public String getExplain() {
        return explain;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getPic() {
        return pic;
    }

    public String getQuestion() {
        return question;
    }

    public String getSelectAnswer() {
        return selectAnswer;
    }

    public int getState() {
        return state;
    }


    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSelectAnswer(String selectAnswer) {
        this.selectAnswer = selectAnswer;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }
}
