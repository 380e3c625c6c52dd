package raldevio.sinvar.teach.model.entity;

/**
 * Uploaded student card: front and back paths joined by "+".
 */
public class StudentCardMessage {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String student_card_path;

        public String getStudent_card_path() {
            return student_card_path;
        }
    }
}
