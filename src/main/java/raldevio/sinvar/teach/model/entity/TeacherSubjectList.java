/*
 * Plain data holder for a reply made of an integer code and a list of entries, each entry holding
 * three strings (id, subject_id, subject) through setters and getters; nothing is validated, so
 * unset fields keep Java defaults of 0 and null.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class TeacherSubjectList {

    private int code;
    /**
     * Null until setResponse runs; getResponse hands back the same list reference that was set.
     */
    private List<ResponseEntity> response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String id;
        private String subject_id;
        private String subject;

        public void setId(String id) {
            this.id = id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getId() {
            return id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getSubject() {
            return subject;
        }
    }
}
