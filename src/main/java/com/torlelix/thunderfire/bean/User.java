/*
 * Carries a token and a UserInfoBean through Android Parcel serialization. User nests its
 * UserInfoBean as a Parcelable ahead of the token, and UserInfoBean flattens eight strings. Each
 * class rebuilds itself either through its CREATOR, which calls the Parcel constructor, or by
 * readFromParcel on an existing instance.
 */
package com.torlelix.thunderfire.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User
        implements Parcelable {
    /**
     * The framework calls createFromParcel to rebuild a User and newArray to allocate an array of
     * the requested size, filled with nulls, when a User array is unparcelled.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator()
    {
        public User createFromParcel(Parcel parcel) {
            return new User(parcel);
        }


        public User[] newArray(int size) {
            return new User[size];
        }
    };
    private String token;
    private UserInfoBean userInfo;

    public User() {
    }

    public User(Parcel parcel) {
        // UserInfoBean's class loader lets readParcelable find that class's CREATOR; a null
        // userInfo written by writeParcelable comes back as null.
        this.userInfo = ((UserInfoBean) parcel.readParcelable(UserInfoBean.class.getClassLoader()));
        this.token = parcel.readString();
    }

    /**
     * Returns 0 because neither class holds file descriptors that would need the special contents
     * flag.
     */
    public int describeContents() {
        return 0;
    }

    public String getToken() {
        return this.token;
    }

    public UserInfoBean getUserInfo() {
        return this.userInfo;
    }

    /**
     * Refills an existing User from a parcel positioned at data written by writeToParcel,
     * replacing both fields in the same order as the constructor.
     */
    public void readFromParcel(Parcel parcel) {
        this.userInfo = ((UserInfoBean) parcel.readParcelable(UserInfoBean.class.getClassLoader()));
        this.token = parcel.readString();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The nested object goes first, so every reader must take the Parcelable before the token
        // string; flags are passed on but UserInfoBean's writeToParcel does not use them.
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeString(this.token);
    }

    /**
     * Parcelable user details.
     */
    public static class UserInfoBean
            implements Parcelable {
        /**
         * Mirrors User.CREATOR for the nested type; readParcelable in User depends on this public
         * static field named CREATOR.
         */
        public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator()
        {
            public User.UserInfoBean createFromParcel(Parcel parcel) {
                return new User.UserInfoBean(parcel);
            }


            public User.UserInfoBean[] newArray(int size) {
                return new User.UserInfoBean[size];
            }
        };
        /**
         * Any of the eight strings may be null; writeString and readString carry null through, so
         * a null field reads back as null.
         */
        private String delFag;
        private String id;
        private String idCard;
        private String registryTime;
        private String source;
        private String sourceId;
        private String userId;
        private String userName;

        public UserInfoBean() {
        }

        public UserInfoBean(Parcel parcel) {
            // These eight strings must be read in exactly the order writeToParcel writes them.
            this.id = parcel.readString();
            this.userId = parcel.readString();
            this.source = parcel.readString();
            this.sourceId = parcel.readString();
            this.registryTime = parcel.readString();
            this.delFag = parcel.readString();
            this.userName = parcel.readString();
            this.idCard = parcel.readString();
        }

        public int describeContents() {
            return 0;
        }

        public String getDelFag() {
            return this.delFag;
        }

        public String getId() {
            return this.id;
        }

        public String getIdCard() {
            return this.idCard;
        }

        public String getRegistryTime() {
            return this.registryTime;
        }

        public String getSource() {
            return this.source;
        }

        public String getSourceId() {
            return this.sourceId;
        }

        public String getUserId() {
            return this.userId;
        }

        public String getUserName() {
            return this.userName;
        }

        /**
         * Must stay in step with the Parcel constructor. If writeToParcel swapped userName and
         * idCard but this method did not, idCard's text would land in userName and the reverse.
         */
        public void readFromParcel(Parcel parcel) {
            this.id = parcel.readString();
            this.userId = parcel.readString();
            this.source = parcel.readString();
            this.sourceId = parcel.readString();
            this.registryTime = parcel.readString();
            this.delFag = parcel.readString();
            this.userName = parcel.readString();
            this.idCard = parcel.readString();
        }

        public void setDelFag(String delFag) {
            this.delFag = delFag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setRegistryTime(String registryTime) {
            this.registryTime = registryTime;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * The parcel stores no field names, so position alone tells the reader which string is
         * which: id first, idCard last.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.id);
            parcel.writeString(this.userId);
            parcel.writeString(this.source);
            parcel.writeString(this.sourceId);
            parcel.writeString(this.registryTime);
            parcel.writeString(this.delFag);
            parcel.writeString(this.userName);
            parcel.writeString(this.idCard);
        }
    }
}
