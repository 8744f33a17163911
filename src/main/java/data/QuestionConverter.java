package data;

import com.zy.app.driving2.bean.DrivingBean;
import com.zy.app.driving2.bean.DrivingDB;

import util.QuestionKeyGenerator;

/**
 * Converts between a server question and its driving.db row. The row's key is the one every
 * screen looks the question up by: question, picture, options, type and subject joined.
 */
public class QuestionConverter {

    public static DrivingBean.ResultDTO.ListDTO toDto(DrivingDB db) {
        DrivingBean.ResultDTO.ListDTO dto = new DrivingBean.ResultDTO.ListDTO();
        dto.setQuestion(db.getQuestion());
        dto.setPic(db.getPic());
        dto.setOption1(db.getOption1());
        dto.setOption2(db.getOption2());
        dto.setOption3(db.getOption3());
        dto.setOption4(db.getOption4());
        dto.setAnswer(db.getAnswer());
        dto.setExplain(db.getExplain());
        dto.setType(db.getType());
        return dto;
    }

    /** A new row (state CLEAR_W, not collected) for the question in the given subject. */
    public static DrivingDB toDb(DrivingBean.ResultDTO.ListDTO dto, String subject) {
        DrivingDB db = new DrivingDB();
        db.setKey(QuestionKeyGenerator.generate(dto.getQuestion() + dto.getPic() + dto.getOption1() + dto.getOption2()
                + dto.getOption3() + dto.getOption4() + dto.getType() + subject));
        db.setQuestion(dto.getQuestion());
        db.setPic(dto.getPic());
        db.setOption1(dto.getOption1());
        db.setOption2(dto.getOption2());
        db.setOption3(dto.getOption3());
        db.setOption4(dto.getOption4());
        db.setAnswer(dto.getAnswer());
        db.setExplain(dto.getExplain());
        db.setType(dto.getType());
        db.setSubject(subject);
        return db;
    }
}
