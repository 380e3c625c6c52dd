/*
 * Carries a student's published request, parsed from a server reply, and lets it travel between
 * screens as a Parcelable. The outer model writes its code and then the nested record. The nested
 * record flattens its thirteen strings into a single string array, and each CREATOR reads back in
 * exactly the order written. Both layers build their objects through the no-argument constructor
 * and set the private fields directly, since there are no setters.
 */
package raldevio.sinvar.teach.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student's published request; start_date is Unix seconds as text. Parcelable because the
 * detail screen hands it to the editor in a Bundle.
 */
public class StudentPublishDetailModel implements Parcelable {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads an int and then a Parcelable, so these two writes must keep this
        // order; writeParcelable also records a null response, which reads back as null.
        dest.writeInt(code);
        dest.writeParcelable(response, flags);
    }

    public static final Creator<StudentPublishDetailModel> CREATOR =
            new Creator<StudentPublishDetailModel>() {
        @Override
        public StudentPublishDetailModel createFromParcel(Parcel source) {
            StudentPublishDetailModel model = new StudentPublishDetailModel();
            model.code = source.readInt();
            // The nested class's loader is passed so the platform can find ResponseEntity's
            // CREATOR when reading it back.
            model.response = source.readParcelable(ResponseEntity.class.getClassLoader());
            return model;
        }

        @Override
        public StudentPublishDetailModel[] newArray(int size) {
            return new StudentPublishDetailModel[size];
        }
    };

    public static class ResponseEntity implements Parcelable {

        private String id;
        private String name;
        private String start_date;
        private String number_week;
        private String times_week;
        private String long_time;
        private String way;
        private String cost;
        private String province;
        private String city;
        private String region;
        private String address;
        private String detail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStart_date() {
            return start_date;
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

        public String getWay() {
            return way;
        }

        public String getCost() {
            return cost;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getDetail() {
            return detail;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Position in this array is the contract with createFromParcel: id is index 0,
            // province index 8, detail index 12. A new field must go in at the same index on both
            // sides, or every later field shifts into the wrong slot. Null strings stay null as
            // array elements.
            dest.writeStringArray(new String[]{id, name, start_date, number_week, times_week, long_time,
                    way, cost, province, city, region, address, detail});
        }

        public static final Creator<ResponseEntity> CREATOR = new Creator<ResponseEntity>() {
            @Override
            public ResponseEntity createFromParcel(Parcel source) {
                // The array is non-null here because writeToParcel always writes one with thirteen
                // elements.
                String[] values = source.createStringArray();
                ResponseEntity entity = new ResponseEntity();
                entity.id = values[0];
                entity.name = values[1];
                entity.start_date = values[2];
                entity.number_week = values[3];
                entity.times_week = values[4];
                entity.long_time = values[5];
                entity.way = values[6];
                entity.cost = values[7];
                entity.province = values[8];
                entity.city = values[9];
                entity.region = values[10];
                entity.address = values[11];
                entity.detail = values[12];
                return entity;
            }

            @Override
            public ResponseEntity[] newArray(int size) {
                return new ResponseEntity[size];
            }
        };
    }
}
