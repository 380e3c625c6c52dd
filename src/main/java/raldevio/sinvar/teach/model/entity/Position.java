/*
 * Models a three-level place tree as nested lists. The outer class holds a status code and a list
 * of ResponseEntity provinces, each province holds a list of CitiesEntity, and each city holds a
 * list of RegionsEntity. Children carry their parent's id as a String (province_id on a city,
 * city_id on a region), but the setters never compare it with the enclosing id, so the nesting and
 * those fields can disagree. Every accessor stores or returns its field unchanged, so a list at
 * any level reads null until set and must be checked before looping.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class Position {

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

    /**
     * One province entry; its id is the value that child CitiesEntity rows repeat in province_id.
     */
    public static class ResponseEntity {

        private String id;
        private String name;
        /**
         * is_deleted is kept as text at every level and nothing here filters on it, so deleted
         * entries stay in the lists unless a caller skips them.
         */
        private String is_deleted;
        private String create_time;
        private List<CitiesEntity> cities;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCities(List<CitiesEntity> cities) {
            this.cities = cities;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<CitiesEntity> getCities() {
            return cities;
        }

        /**
         * Static and nested inside ResponseEntity, so it is named
         * Position.ResponseEntity.CitiesEntity and can be built without a province instance.
         */
        public static class CitiesEntity {

            private String id;
            private String province_id;
            private String name;
            private String is_deleted;
            private String create_time;
            /**
             * Regions for this city; walking from province to city to region takes three nested
             * loops, each guarding against a null list.
             */
            private List<RegionsEntity> regions;

            public void setId(String id) {
                this.id = id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIs_deleted(String is_deleted) {
                this.is_deleted = is_deleted;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setRegions(List<RegionsEntity> regions) {
                this.regions = regions;
            }

            public String getId() {
                return id;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getName() {
                return name;
            }

            public String getIs_deleted() {
                return is_deleted;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<RegionsEntity> getRegions() {
                return regions;
            }

            /**
             * Innermost level: it has no child list, and its city_id is set independently of the
             * CitiesEntity that holds it.
             */
            public static class RegionsEntity {

                private String id;
                private String city_id;
                private String name;
                private String is_deleted;
                private String create_time;

                public void setId(String id) {
                    this.id = id;
                }

                public void setCity_id(String city_id) {
                    this.city_id = city_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIs_deleted(String is_deleted) {
                    this.is_deleted = is_deleted;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getId() {
                    return id;
                }

                public String getCity_id() {
                    return city_id;
                }

                public String getName() {
                    return name;
                }

                public String getIs_deleted() {
                    return is_deleted;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
