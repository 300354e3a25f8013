/*
 * Read-only reply of an update check: an integer version number, its change log and the APK file
 * URL.
 */
package cc.block.one.entity;

public class UpdateApp {
    private int new_version;
    private String update_log;
    private String apk_file_url;

    public int getNew_version() {
        return new_version;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public String getApk_file_url() {
        return apk_file_url;
    }
}
