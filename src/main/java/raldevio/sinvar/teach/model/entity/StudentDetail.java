/*
 * Holds one parsed server reply about a student request as a teacher sees it: a status code and a
 * nested record of thirteen strings, read through getters only. With no setters or constructors,
 * the private fields can only be filled reflectively, as Gson in GsonRequest does by matching JSON
 * keys to field names. So the underscored names must stay exactly as they are, and a key absent
 * from the reply leaves its field null.
 */
package raldevio.sinvar.teach.model.entity;

/**
 * One student request seen by a teacher; start_date is Unix seconds as text.
 */
public class StudentDetail {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    /**
     * Every value, the counts and the cost included, is kept as text exactly as sent.
     */
    public static class ResponseEntity {

        private String name;
        private String phone;
        private String subject;
        private String way;
        private String number_week;
        private String times_week;
        private String long_time;
        private String cost;
        private String address;
        private String start_date;
        private String detail;
        private String head_path;
        private String background_path;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSubject() {
            return subject;
        }

        public String getWay() {
            return way;
        }

        public String getNumber_week() {
            return number_week;
        }

        public String getTimes_week() {
            return times_week;
        }

        public String getLong_time() {
            return long_time;
        }

        public String getCost() {
            return cost;
        }

        public String getAddress() {
            return address;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getDetail() {
            return detail;
        }

        public String getHead_path() {
            return head_path;
        }

        public String getBackground_path() {
            return background_path;
        }
    }
}
