/*
 * Mutable social-account record that keeps every field, including counts and times, as a string
 * defaulting to empty.
 */
package cc.block.one.data

class ExchangeSocialAccountData {
    var _id = ""
    var account_id = ""
    var avatar = ""
    var followers_count = ""
    var friends_count = ""
    var last_get_time = ""
    var latest_post_time = ""
    var like_count = ""
    var post_count = ""
    var register_time = ""
}
