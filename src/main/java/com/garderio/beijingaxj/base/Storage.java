/*
 * Static helpers that persist app settings and the logged-in user under fixed string keys through
 * Preference, mostly with the context from Utils.getContext(). The user record has the longest
 * path: saveUsersInfo serializes a UserInfo to a string, encrypts it with AESCipher and stores it
 * under "save_user", and GetUserInfo reverses those steps. saveToken/getToken and
 * saveLoginUser/getLoginUser share the "login_name" key, so all four work on one value, and
 * ClearUserInfo blanks that key together with "save_user". The class also reads device details and
 * launches WebViewActivity.
 */
package com.garderio.beijingaxj.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.util.AESCipher;
import com.garderio.beijingaxj.util.SerializableUtil;
import com.zds.base.util.Preference;
import com.zds.base.util.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

/** Storage 本地常量存储的业务类 */
public class Storage {

  public static String getDeviceId(Context context) {
    return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static String getPhoneType() {
    String phoneModel = Build.MODEL;
    return phoneModel == null ? "" : phoneModel;
  }

  /**
   * Null or empty values are ignored, so this method cannot clear the token; ClearUserInfo does
   * that. It writes the same "login_name" key as saveLoginUser.
   */
  public static void saveToken(String value) {
    if (value != null && !value.equals("")) {
      Preference.saveStringPreferences(Utils.getContext(), "login_name", value);
    }
  }

  public static String getToken() {
    return Preference.getStringPreferences(Utils.getContext(), "login_name", "");
  }

  public static String getweb() {
    return Preference.getStringPreferences(Utils.getContext(), "webshuju", "");
  }

  public static void saveweb(String webshuju) {
    Preference.saveStringPreferences(Utils.getContext(), "webshuju", webshuju);
  }

  public static void saveUserPhone(String webshuju) {
    Preference.saveStringPreferences(Utils.getContext(), "userphonesr", webshuju);
  }

  public static String getUserPhone() {
    return Preference.getStringPreferences(Utils.getContext(), "userphonesr", "");
  }

  // 清空用户信息
  public static void ClearUserInfo() {
    // Writes empty strings rather than removing the keys; GetUserInfo treats "" under "save_user"
    // as no user and returns null.
    Preference.saveStringPreferences(Utils.getContext(), "login_name", "");
    Preference.saveStringPreferences(Utils.getContext(), "save_user", "");
  }

  /**
   * Serializes and then encrypts the user. If serialization throws an IOException, nothing is
   * written and the previous record stays in place.
   */
  public static void saveUsersInfo(UserInfo usersInfo) {
    try {
      String objBase64 = SerializableUtil.obj2Str(usersInfo);
      try {
        objBase64 = AESCipher.encrypt(objBase64);
      } catch (Exception e) {
        e.printStackTrace();
      }
      Preference.saveStringPreferences(Utils.getContext(), "save_user", objBase64);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null when nothing is stored, and also when deserialization throws one of the caught
   * exceptions, which are only logged. If decryption throws, the error is logged and the
   * undecrypted string is passed on to str2Obj.
   */
  public static UserInfo GetUserInfo() {
    UserInfo users = null;
    try {
      String objBase64 =
          Preference.getStringPreferences(Utils.getContext(), "save_user", "");

      if (objBase64.equals("")) {
        users = null;
      } else {

        try {
          objBase64 = AESCipher.decrypt(objBase64);
        } catch (Exception e) {
          e.printStackTrace();
        }
        users = (UserInfo) SerializableUtil.str2Obj(objBase64);
      }

    } catch (OptionalDataException e) {
      e.printStackTrace();
    } catch (StreamCorruptedException e) {
      e.printStackTrace();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
    return users;
  }

  /**
   * Uses the same key and the same empty-value guard as saveToken, so the two overwrite each
   * other.
   */
  public static void saveLoginUser(String value) {
    if (value != null && !value.equals("")) {
      Preference.saveStringPreferences(Utils.getContext(), "login_name", value);
    }
  }

  public static String getLoginUser() {
    return Preference.getStringPreferences(Utils.getContext(), "login_name", "");
  }

  // 保存手机号
  public static void savePhone(String value) {
    Preference.saveStringPreferences(Utils.getContext(), "phone", value);
  }

  public static String getPhone() {
    return Preference.getStringPreferences(Utils.getContext(), "phone", "");
  }

  public static String geJymimaA() {
    return Preference.getStringPreferences(Utils.getContext(), "SJmimaA", "");
  }

  public static void saveJymimaA(String value) {
    Preference.saveStringPreferences(Utils.getContext(), "SJmimaA", value);
  }

  // 开门密码保存

  public static String getkmymimaA() {
    return Preference.getStringPreferences(Utils.getContext(), "kaimen", "");
  }

  public static void savekmymimaA(String value) {
    Preference.saveStringPreferences(Utils.getContext(), "kaimen", value);
  }

  public static void saveSizeData(String value) {
    Preference.saveStringPreferences(Utils.getContext(), "SizeData", value);
  }

  public static String getSizeData() {
    return Preference.getStringPreferences(Utils.getContext(), "SizeData", "");
  }

  public static String getPassword2() {
    return Preference.getStringPreferences(Utils.getContext(), "Password2", "");
  }

  public static void setID(int id) {
    Preference.saveIntPreferences(Utils.getContext(), "setID", id);
  }

  /**
   * Returns -1 until setID has stored a value.
   */
  public static int getID() {
    return Preference.getIntPreferences(Utils.getContext(), "setID", -1);
  }

  public static void saveWifiNamePass(String value) {
    Preference.saveStringPreferences(Utils.getContext(), "wifiname", value);
  }

  public static String getWifiNamePass() {
    return Preference.getStringPreferences(Utils.getContext(), "wifiname", "");
  }

  // 保存pdf下载路径
  public static void savePdfUrl(String value) {
    Preference.saveStringPreferences(Utils.getContext(), "pdfurl", value);
  }

  public static String getPdfUrl() {
    return Preference.getStringPreferences(Utils.getContext(), "pdfurl", "");
  }

  // 保存文件下载路径
  public static void saveFilePath(String value) {
    Preference.saveStringPreferences(Utils.getContext(), "filepath", value);
  }

  public static String getFilePath() {
    return Preference.getStringPreferences(Utils.getContext(), "filepath", "");
  }

  //	保存json串
  public static void saveJson(String json) {
    Preference.saveStringPreferences(Utils.getContext(), "json", json);
  }

  public static String getJson() {
    return Preference.getStringPreferences(Utils.getContext(), "json", "");
  }

  //	保存是否绑定
  public static void saveIsBind(boolean isBindEuid) {
    Preference.saveBoolPreferences(Utils.getContext(), "isbind", isBindEuid);
  }

  /**
   * Returns false until saveIsBind(true) has been stored.
   */
  public static boolean getIsBind() {
    return Preference.getBoolPreferences(Utils.getContext(), "isbind", false);
  }

  public static boolean isSettingBm() {
    return Preference.getBoolPreferences(Utils.getContext(), "isSettingBm", false);
  }

  public static void setSettingBm(boolean isBinSettingBm) {
    Preference.saveBoolPreferences(Utils.getContext(), "isSettingBm", isBinSettingBm);
  }

  /**
   * Starts WebViewActivity with the page in the "url" extra. The intent carries no
   * FLAG_ACTIVITY_NEW_TASK, so mcontext should be an Activity.
   */
  public static void startWebView(String url, Context mcontext) {
    Intent it = new Intent(mcontext, WebViewActivity.class);
    it.putExtra("url", url);
    mcontext.startActivity(it);
  }

  /**
   * Adds a "title" extra next to "url" for the same activity.
   */
  public static void startWebView(String url, Context mcontext, String title) {
    Intent it = new Intent(mcontext, WebViewActivity.class);
    it.putExtra("url", url);
    it.putExtra("title", title);
    mcontext.startActivity(it);
  }

  /** 是否开启wifi播放 */
  public static void saveWIFIPlay(boolean isOpenWifiPlay) {
    Preference.saveBoolPreferences(Utils.getContext(), "ISWIFIPLAY", isOpenWifiPlay);
  }

  /** 是否开启wifi播放 */
  public static boolean getWIFIPlay() {
    // Defaults to true, so Wi-Fi play counts as on until saveWIFIPlay(false) has been stored.
    return Preference.getBoolPreferences(Utils.getContext(), "ISWIFIPLAY", true);
  }

  /**
   * Writes the flag that the no-argument saveSplash() reads; the two methods differ only in their
   * parameters.
   */
  public static void saveSplash(boolean isSuccess) {
    Preference.saveBoolPreferences(Utils.getContext(),"saveSplash",isSuccess);
  }


  public static boolean saveSplash() {
    // Reads the "saveSplash" flag and returns true when it has never been written.
    return Preference.getBoolPreferences(Utils.getContext(), "saveSplash", true);
  }
}
