/*
 * Holds one appointment record as a response: an int code plus a single ResponseEntity whose
 * fields name a student and a teacher, the subject, address, schedule, status, cost and way. All
 * values are stored as given through setters and returned unchanged by getters, with no parsing or
 * checks. Every String defaults to null and code to 0 until set.
 */
package raldevio.sinvar.teach.model.entity;

public class AppointDetail {

    private int code;
    /**
     * Here response is a single object rather than a list, and it stays null if never set, so
     * callers must check it before reading its fields.
     */
    private ResponseEntity response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    /**
     * Carries both sides of an appointment: the student_ and teacher_ fields come in matching
     * triples of user id, name and phone.
     */
    public static class ResponseEntity {

        private String id;
        private String student_user_id;
        private String student_name;
        private String student_phone;
        private String teacher_user_id;
        private String teacher_name;
        private String teacher_phone;
        private String subject;
        private String address;
        /**
         * The schedule is spread over start_date, number_week, detail_week, long_time and
         * detail_start_time, all kept as raw Strings. Nothing here parses them or checks them
         * against each other, so a caller that does date or time arithmetic must parse each one
         * itself.
         */
        private String start_date;
        private String number_week;
        private String detail_week;
        private String long_time;
        private String detail_start_time;
        /**
         * status is a String, so comparisons against it are text comparisons, not numeric ones.
         */
        private String status;
        /**
         * cost is also a String, so adding or comparing costs needs parsing first, and a null or
         * non-numeric value fails at that parse, not here.
         */
        private String cost;
        private String way;
        private String create_time;

        public void setId(String id) {
            this.id = id;
        }

        public void setStudent_user_id(String student_user_id) {
            this.student_user_id = student_user_id;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setStudent_phone(String student_phone) {
            this.student_phone = student_phone;
        }

        public void setTeacher_user_id(String teacher_user_id) {
            this.teacher_user_id = teacher_user_id;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setTeacher_phone(String teacher_phone) {
            this.teacher_phone = teacher_phone;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public void setNumber_week(String number_week) {
            this.number_week = number_week;
        }

        public void setDetail_week(String detail_week) {
            this.detail_week = detail_week;
        }

        public void setLong_time(String long_time) {
            this.long_time = long_time;
        }

        public void setDetail_start_time(String detail_start_time) {
            this.detail_start_time = detail_start_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public String getStudent_user_id() {
            return student_user_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_phone() {
            return student_phone;
        }

        public String getTeacher_user_id() {
            return teacher_user_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_phone() {
            return teacher_phone;
        }

        public String getSubject() {
            return subject;
        }

        public String getAddress() {
            return address;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getNumber_week() {
            return number_week;
        }

        public String getDetail_week() {
            return detail_week;
        }

        public String getLong_time() {
            return long_time;
        }

        public String getDetail_start_time() {
            return detail_start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getCost() {
            return cost;
        }

        public String getWay() {
            return way;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
