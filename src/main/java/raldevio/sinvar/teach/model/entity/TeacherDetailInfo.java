/*
 * Holds one detailed record rather than a list: the outer class has a status code and a single
 * ResponseEntity of eighteen fields. Every accessor stores or returns its field unchanged with no
 * checks. An unset response therefore reads null and must be tested before any of its fields are
 * read.
 */
package raldevio.sinvar.teach.model.entity;

public class TeacherDetailInfo {

    private int code;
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

    public static class ResponseEntity {

        private String id;
        /**
         * The subject is held both as subject_id and as subject, set by separate setters, so
         * nothing keeps the two matching.
         */
        private String subject_id;
        private String user_id;
        private String address;
        private String create_time;
        /**
         * visit_number is int here but a String in the TeacherFindStudent and TeacherSimpleInfo
         * rows, so code copying between them must convert (String.valueOf(12) gives "12"); unset,
         * it reads 0.
         */
        private int visit_number;
        /**
         * status and is_approve are text, so any check on them is a String comparison; an unset
         * value is null, so put the literal on the left of equals or test for null first.
         */
        private String status;
        private String subject_level;
        /**
         * cost is a String, so totals or comparisons need a numeric parse, and Integer.parseInt
         * throws NumberFormatException if the text is not a number.
         */
        private String cost;
        private String way;
        private String detail;
        private String name;
        private String phone;
        /**
         * head_path is a String here, whereas CramSchool and CramSchoolTeacher hold head_path as
         * Object, so values need a cast or conversion to move between them.
         */
        private String head_path;
        private String background_path;
        private String subject;
        private String is_approve;
        /**
         * teach_age is a String, as in CramSchoolTeacher.TeacherEntity.
         */
        private String teach_age;

        public void setId(String id) {
            this.id = id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setVisit_number(int visit_number) {
            this.visit_number = visit_number;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubject_level(String subject_level) {
            this.subject_level = subject_level;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setHead_path(String head_path) {
            this.head_path = head_path;
        }

        public void setBackground_path(String background_path) {
            this.background_path = background_path;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setIs_approve(String is_approve) {
            this.is_approve = is_approve;
        }

        public void setTeach_age(String teach_age) {
            this.teach_age = teach_age;
        }

        public String getId() {
            return id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getVisit_number() {
            return visit_number;
        }

        public String getStatus() {
            return status;
        }

        public String getSubject_level() {
            return subject_level;
        }

        public String getCost() {
            return cost;
        }

        public String getWay() {
            return way;
        }

        public String getDetail() {
            return detail;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHead_path() {
            return head_path;
        }

        public String getBackground_path() {
            return background_path;
        }

        public String getSubject() {
            return subject;
        }

        public String getIs_approve() {
            return is_approve;
        }

        public String getTeach_age() {
            return teach_age;
        }
    }
}
