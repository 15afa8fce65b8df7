/*
 * Persists login data in two SharedPreferences files. USER_INFO holds account, password, nickname,
 * avatar, store id, login type and any keys written through saveString. THIRD_USER_INFO holds the
 * third-party profile. Every write opens the file and calls commit, and every reader supplies a
 * default: "" for strings, 5 for login type. getUserInfo is the exception and returns null until
 * the USER_INFO XML file exists. deleteUserInfoFile clears the values and removes that file.
 */
package com.evberix.mobile.user.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evberix.mobile.user.bean.ThirdPartyUserInfo;
import com.evberix.mobile.user.bean.UserProfile;

import java.io.File;

public class UserStore {

    /**
     * PREF_PASSWORD is a key inside USER_INFO. Only PREF_USER_INFO and PREF_THIRD_USER_INFO name
     * preference files.
     */
    private final static String PREF_PASSWORD = "PASSWORD";
    private final static String PREF_USER_INFO = "USER_INFO";
    private final static String PREF_THIRD_USER_INFO = "THIRD_USER_INFO";

    private final static String PREF_ACCOUNT = "account";
    /**
     * The nickname and avatar keys are reused in both files, holding different profiles in each.
     */
    private final static String PREF_NICKNAME = "nickname";
    private final static String PREF_AVATAR = "AVATAR";
    private final static String PREF_LEAGUE_STORE_ID = "league_store_id";
    private final static String PREF_LOGIN_TYPE = "login_type";
    private final static String PREF_WX_OPENID = "wx_openid";
    private final static String PREF_UNIONID = "UNIONID";
    private final static String PREF_OAUTH_OPENID = "OAUTH_OPENID";

    public static String getLeagueStoreId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        return preferences.getString(PREF_LEAGUE_STORE_ID, "");
    }

    public static void saveLoginType(Context context, int type) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_LOGIN_TYPE, type);
        // commit writes to disk on the calling thread and returns a success flag, which these
        // methods discard.
        editor.commit();
    }

    public static void saveLeagueStoreId(Context context, String storeId) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_LEAGUE_STORE_ID, storeId);
        editor.commit();
    }

    /**
     * Keys share the USER_INFO namespace with the fixed keys. saveString(context, "account", x)
     * overwrites the stored account, and saveString(context, "PASSWORD", x) stores x where
     * getPassword expects Base64 text.
     */
    public static void saveString(Context context,String name, String info) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(name, info);
        editor.commit();
    }

    public static void saveUserInfo(UserProfile userinfo,Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // With a null profile, nothing is put and the commit changes no values. A null field value
        // removes its key, since putString with null acts as remove.
        if(userinfo!=null){
            editor.putString(PREF_ACCOUNT, userinfo.getAccount());
            editor.putString(PREF_NICKNAME, userinfo.getNickname());
            editor.putString(PREF_AVATAR, userinfo.getAvatar());
        }
        editor.commit();
    }

    public static void saveThirdUserInfo(ThirdPartyUserInfo userinfo, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_THIRD_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if(userinfo!=null){
            editor.putString(PREF_NICKNAME, userinfo.getNickname());
            editor.putString(PREF_AVATAR, userinfo.getHeadimgurl());
            editor.putString(PREF_UNIONID, userinfo.getUnionid());
            editor.putString(PREF_OAUTH_OPENID, userinfo.getOpenid());
        }
        editor.commit();
    }

    public static int getLoginType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        // Returns 5 when no login type has been saved.
        return preferences.getInt(PREF_LOGIN_TYPE, 5);
    }

    public static String getString(Context context,String name) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        return preferences.getString(name, "");
    }

    public static void saveAccountPassword(Context context, String account, String password) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // getBytes uses the platform default charset. Base64.DEFAULT ends the text with a newline,
        // so "abc" is stored as "YWJj\n". A null password throws NullPointerException.
        editor.putString(PREF_PASSWORD, Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        editor.putString(PREF_ACCOUNT, account);
        editor.commit();
    }

    public static String getPassword(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        // With nothing stored, "" decodes to an empty array and "" is returned. getPassword must
        // keep the DEFAULT flag the savers use.
        return new String(Base64.decode(preferences.getString(PREF_PASSWORD, ""),Base64.DEFAULT));
    }

    public static void savePassword(Context context, String password) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_PASSWORD, Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        editor.commit();
    }

    public static String getAccount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        return preferences.getString(PREF_ACCOUNT, "");
    }

    public static void saveNickname(Context context, String nickname) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_NICKNAME, nickname);
        editor.commit();
    }

    public static ThirdPartyUserInfo getThirdUserInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_THIRD_USER_INFO, Context.MODE_PRIVATE);
        // Always returns a non-null object, with "" for any field never saved, unlike getUserInfo.
        ThirdPartyUserInfo userInfo = new ThirdPartyUserInfo();
        userInfo.setNickname(preferences.getString(PREF_NICKNAME, ""));
        userInfo.setHeadimgurl(preferences.getString(PREF_AVATAR, ""));
        userInfo.setUnionid(preferences.getString(PREF_UNIONID, ""));
        userInfo.setOpenid(preferences.getString(PREF_OAUTH_OPENID, ""));
        return userInfo;
    }

    public static UserProfile getUserInfo(Context context) {
        UserProfile user = null;
        // Returns null when the file is absent, so callers must check. Any commit to USER_INFO
        // creates the file. For example, after only saveLoginType, this returns a profile whose
        // account, nickname and avatar are all "".
        if(hasUserInfoFile(context)){
            user = new UserProfile();
            SharedPreferences preferences = context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE);
            user.setAccount(preferences.getString(PREF_ACCOUNT, ""));
            user.setNickname(preferences.getString(PREF_NICKNAME, ""));
            user.setAvatar(preferences.getString(PREF_AVATAR, ""));
        }
        return user;
    }

    public static boolean hasUserInfoFile(Context context) {
        // The path has no leading slash, so File resolves it against the process's current
        // directory. Only the file's existence decides the result, not its contents.
        String path = new StringBuilder().append("data/data/")
                .append(context.getPackageName())
                .append("/shared_prefs/").append(PREF_USER_INFO)
                .append(".xml").toString();
        File file = new File(path);
        System.out.println(file.getAbsolutePath());
        System.out.println(file.exists());
        return file.exists();
    }

    public static void deleteUserInfoFile(Context context) {
        // Clearing through the editor first empties the copy SharedPreferences keeps in memory.
        // Deleting the file alone would leave old values readable in this process. THIRD_USER_INFO
        // is left untouched.
        context.getSharedPreferences(PREF_USER_INFO, Context.MODE_PRIVATE).edit().clear().commit();
        String path = new StringBuilder().append("data/data/")
                .append(context.getPackageName())
                .append("/shared_prefs/").append(PREF_USER_INFO)
                .append(".xml").toString();
        File file = new File(path);
        System.out.println(file.getAbsolutePath());
        System.out.println(file.exists());
        file.delete();
    }
}
