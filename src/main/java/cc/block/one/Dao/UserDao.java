/*
 * Keeps signed-in accounts as UserInfo records in the default Realm. An is_online of "1" marks the
 * active account, and "0" marks a stored account that is not active. One shared instance from
 * getInstance owns the Realm, and most methods reopen it when needed. login wipes every record and
 * stores one account, change moves the online flag to another stored account, and exit removes the
 * active one. Token and user-id reads fall back to a SharedPreferences value or to "0" when no
 * usable active account exists.
 */
package cc.block.one.Dao;

import cc.block.one.entity.UserInfo;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class UserDao {
    private static UserDao userDao;

    public UserDao(){
        realm = Realm.getDefaultInstance();
    }

    private Realm realm;

    /**
     * Creating the instance and the reopen check both happen under the class lock.
     */
    public static UserDao getInstance(){
        UserDao realmDao;
        synchronized (UserDao.class){
            if(userDao == null){
                userDao = new UserDao();
            }
            userDao.checkRealmIsClose();
            realmDao = userDao;
        }
        return realmDao;
    }
    public void checkRealmIsClose(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
    }
    /**
     * delete() runs first in its own transaction, so afterwards the store holds only userInfo;
     * stored inactive accounts are removed too.
     */
    public void login(final UserInfo userInfo){
        delete();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(userInfo);
            }
        });
    }
    /**
     * Returns the first record whatever its is_online value, or null when nothing is stored.
     */
    public UserInfo getUserInfo(){

        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        UserInfo userInfo = realm.where(UserInfo.class).findFirst();

        return userInfo;

    }

    public UserInfo getIfon(String userId){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        UserInfo userInfo = realm.where(UserInfo.class).equalTo("userId",userId).findFirst();
        return userInfo;
    }
    /**
     * Copies the active account into a new UserInfo, so the returned object is not bound to the
     * Realm.
     */
    public UserInfo getIfon(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        UserInfo userInfo = realm.where(UserInfo.class).equalTo("is_online","1").findFirst();
        UserInfo info = new UserInfo();
        info.copy(userInfo);
        return  info;
    }

    public UserInfo getIfonByNoLogiin(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        UserInfo userInfo = realm.where(UserInfo.class).equalTo("is_online","0").findFirst();
        return userInfo;
    }

    /**
     * Lists the inactive accounts whose token is neither empty nor the text "null".
     */
    public RealmResults<UserInfo> getUsers(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        RealmResults<UserInfo> userInfo = realm.where(UserInfo.class)
                                                .equalTo("is_online","0")
                                                .notEqualTo("token","")
                                                .notEqualTo("token","null")
                                                .findAll();
        return userInfo;
    }

    /**
     * Uses the active account's token unless there is no active account or its token is null or
     * the text "null". In those cases it returns the user_token preference, which defaults to an
     * empty string.
     */
    public String getToken(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        UserInfo userInfo = realm.where(UserInfo.class).equalTo("is_online","1").findFirst();
        if(userInfo == null||userInfo.getToken() == null||userInfo.getToken().equals("null")){
            String token = SharedPreferences.getInstance().getString("user_token","");
            return token;
        }
        return userInfo.getToken();
    }

    /**
     * Returns "0" when there is no active account or its userId is null or the text "null".
     */
    public String getUserId(){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        UserInfo userInfo = realm.where(UserInfo.class).equalTo("is_online","1").findFirst();
        if(userInfo == null||userInfo.getUserId() == null||userInfo.getUserId().equals("null")){
            return "0";
        }

        return userInfo.getUserId();
    }


    public void setIfon(final UserInfo userInfo){
        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(userInfo);
            }
        });
    }

    /**
     * Deletes every active account between beginTransaction and commitTransaction, while stored
     * inactive accounts stay. It does not reopen a closed Realm first.
     */
    public void exit(){
        realm.beginTransaction();
        RealmResults<UserInfo> results = realm.where(UserInfo.class)
                                                .equalTo("is_online","1")
                                                .findAll();
        if(!Utils.isNull(results)){
            results.deleteAllFromRealm();
        }

        realm.commitTransaction();
    }

    /**
     * Removes all UserInfo records, active or not, in one transaction.
     */
    public void delete(){
        if (realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        RealmResults<UserInfo> results = realm.where(UserInfo.class).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Expects userId to name a stored account. Inside one transaction every active account is set
     * to "0" and then the target is set to "1". After commit the target is therefore the only
     * account marked "1", even if it was already active.
     */
    public void change(String userId){

        if(realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        UserInfo userInfo  = realm.where(UserInfo.class).equalTo("userId",userId).findFirst();

        realm.beginTransaction();

        RealmResults<UserInfo> results = realm.where(UserInfo.class).equalTo("is_online","1").findAll();
        for(UserInfo result:results){
            result.setIs_online("0");
            realm.copyToRealmOrUpdate(result);
        }

        userInfo.setIs_online("1");
        realm.copyToRealmOrUpdate(userInfo);
        realm.commitTransaction();
    }

    public void close(){
        realm.close();
    }
}
