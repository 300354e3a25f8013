/*
 * Holds an invitation code and a list of invited users. Each ListBean gives a name, photo,
 * createdAt and two flags, appUser and wechatUser. The outer fields are getter-only, while every
 * ListBean field also has a setter.
 */
package cc.block.one.entity;

import java.util.List;

public class MineInvite {
    private String invitation_code;
    private List<ListBean> list;

    public String getInvitation_code() {
        return invitation_code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String photo;
        /**
         * createdAt is a string, and no date format is checked here.
         */
        private String createdAt;
        /**
         * appUser and wechatUser are independent booleans, both false until set, so a user may
         * have both, either or neither.
         */
        private boolean appUser;
        private boolean wechatUser;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public boolean isAppUser() {
            return appUser;
        }

        public void setAppUser(boolean appUser) {
            this.appUser = appUser;
        }

        public boolean isWechatUser() {
            return wechatUser;
        }

        public void setWechatUser(boolean wechatUser) {
            this.wechatUser = wechatUser;
        }
    }
}
