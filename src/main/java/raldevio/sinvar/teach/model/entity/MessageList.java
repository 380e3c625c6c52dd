/*
 * Models a page of messages: a code, then a response object whose data list holds id, title, body
 * and time strings.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

/**
 * One page of messages; the detail request answers the same shape holding one message.
 */
public class MessageList {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        /**
         * The detail screen reads entry 0 of this list, so there it must hold at least one
         * message.
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {

            /**
             * A string that the list adapter parses as a long.
             */
            private String id;
            private String title;
            private String content;
            /**
             * Time stays a raw string and is shown as is.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
