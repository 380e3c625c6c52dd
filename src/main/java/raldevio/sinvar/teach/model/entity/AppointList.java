/*
 * Holds one page of appointment summaries: an int code, paging counters and a list of
 * ResponseEntity items. Each item repeats the student and teacher ids, names and phones, plus
 * subject, is_pay, cost, way and create time, all as Strings that are set and read unchanged.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class AppointList {

    private int code;
    /**
     * page, total_page and page_show are plain ints that default to 0 and are never compared here.
     * A caller paging forward must check page against total_page itself; for example, with
     * total_page 3 there is no page after 3.
     */
    private int page;
    private int total_page;
    private int page_show;
    /**
     * Null until setResponse runs, and getResponse returns this same list, so a caller that
     * appends to it also changes the stored page.
     */
    private List<ResponseEntity> response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setPage_show(int page_show) {
        this.page_show = page_show;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getPage_show() {
        return page_show;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    /**
     * Has no address or schedule fields but adds is_pay, and it is a separate type from the detail
     * entity, so one cannot be assigned to the other.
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
        /**
         * is_pay is kept as text, not a boolean, so any check on it compares strings.
         */
        private String is_pay;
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

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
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

        public String getIs_pay() {
            return is_pay;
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
