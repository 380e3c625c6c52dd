/*
 * Holds a status code and a list of subject entries, each a subject_id string paired with a name.
 * Accessors store and return fields unchanged, so the list is null until setResponse is called.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class StudentPublisList {

    private int code;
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

        /**
         * Kept as text, so matching it against an int id needs a parse first.
         */
        private String subject_id;
        private String name;

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getName() {
            return name;
        }
    }
}
