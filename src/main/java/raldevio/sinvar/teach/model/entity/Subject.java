package raldevio.sinvar.teach.model.entity;

import java.util.List;

/**
 * Subject picker entries; the label is type + name, the id is sent back.
 */
public class Subject {

    private int code;
    /**
     * Gson fills this list from the JSON array; a missing key leaves it null, not empty.
     */
    private List<ResponseEntity> response;

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {

        /**
         * Sent back to the server, while type and name only make up the label.
         */
        private String id;
        private String type;
        private String name;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
