package raldevio.sinvar.teach.model.entity;

/**
 * Login answer; only the role ("1".."4", kept as text) is read.
 */
public class Login {

    private int code;
    private ResponseEntity response;

    public int getCode() {
        return code;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        /**
         * Text such as "1"; compare it as a string or parse it first, because it is not an int.
         */
        private String role;

        public String getRole() {
            return role;
        }
    }
}
