/*
 * Collects string constants under one object so callers refer to keys such as "user_id" or
 * "wireguard_mtu" by name instead of retyping the text. Each is a const val, so the compiler
 * copies the literal into every place that uses it. Changing a value changes every reader and
 * writer together, but anything already saved under the old string keeps that string.
 */
package com.dallero.personalvpn.data.values

object Column {
    const val ID = "id"
    const val CTR_ID = "ctr_id"
    const val ZID = "zid"
    const val USER_ID = "user_id"
    const val PASSWORD = "password"
    const val CREATED_DATE = "created_date"
    const val EKEY = "ekey"
    const val ETYPE = "etype"
    /**
     * VER and OS_VER are separate strings, so a value stored under one is not returned by a lookup
     * with the other.
     */
    const val VER = "ver"
    const val RAW = "raw"


    const val NAME = "name"
    const val COUNTRY_FLAG = "country_flag"
    const val ORDERING = "ordering"

    const val STATUS = "status"
    const val SYNCED_AT = "synced_at"
    const val CREATED_AT = "created_at"
    const val UPDATED_AT = "updated_at"
    const val ACCESS_TOKEN = "access_token"
    const val TYPE = "type"
    const val CREATOR = "creator"

    const val EXPIRES_IN = "expires_in"

    const val DEVICE_ID = "device_id"
    const val APP_IDENTIFIER = "app_identifier"

    const val CERTIFICATE = "certificate"
    const val PRIVATE_KEY = "private_key"
    const val OPENVPN_CERTIFICATE = "openvpn_certificate"
    const val IPSEC_CERTIFICATE = "ipsec_certificate"
    const val OPENVPN_TA_KEY = "openvpn_ta_key"
    const val CMN_ID = "cmn_id"
    const val DNS_TYPE = "dns_type"

    const val OS = "os"

    const val LOCALE_IDENTIFIER = "locale_identifier"
    const val TIME_ZONE = "time_zone"

    const val COUNTRY_NAME = "country_name"
    /**
     * CONNECT_AUTOMATICALLY and RECONNECT_AUTOMATICALLY are two independent keys, not one setting.
     */
    const val CONNECT_AUTOMATICALLY = "connect_automatically"
    const val RECONNECT_AUTOMATICALLY = "reconnect_automatically"
    const val DEVICE_TOKEN = "device_token"
    const val USERNAME = "username"
    const val DISPLAY_NAME = "display_name"

    const val CITY = "city"
    const val DISTANCE = "distance"
    const val ISO3166_2LETTER = "iso3166_2letter"
    /**
     * LAT and LNG are different strings from LATITUDE and LONGITUDE below, so the two pairs never
     * match each other.
     */
    const val LAT = "lat"
    const val LNG = "lng"

    const val HST = "hst"
    const val RGN_ID = "rgn_id"
    const val IP = "ip"
    const val SRVC = "srvc"

    const val COUNTRY_FLAG_EMOJI = "country_flag_emoji"
    const val COUNTRY_FLAG_EMOJI_UNICODE =
        "country_flag_emoji_unicode"

    const val STEALTH_PASSPHRASE = "stealth_passphrase"
    /**
     * These three keys carry the stealth_pass_ prefix and are distinct from BEGIN_TIME, END_TIME
     * and LAST_MODIFIED, which lack it.
     */
    const val STEALTH_PASS_BEGIN_TIME = "stealth_pass_begin_time"
    const val STEALTH_PASS_END_TIME = "stealth_pass_end_time"
    const val STEALTH_PASS_LAST_MODIFIED_TIME = "stealth_pass_last_modified_time"

    const val END_TIME = "end_time"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    /**
     * PROTO, PROTOCOL, PROTOCOL_TYPE and TRANSPORT_PROTOCOL are four different strings; the key
     * used to write a value must be the one used to read it.
     */
    const val PROTO = "proto"
    /**
     * PORT, PORTS, PORT_ID and PORT_TYPE differ only by suffix but are separate keys.
     */
    const val PORT = "port"
    const val LAST_MODIFIED = "last_modified"

    const val PORTS = "ports"

    const val BEGIN_TIME = "begin_time"
    const val IS_LOGGED_IN = "is_logged_in"
    const val LAST_LOGGED_IN = "last_logged_in"

    const val IS_FAVORITE = "is_favorite"
    const val IS_CUSTOM = "is_custom"
    const val BLD = "bld"
    const val TLSAUTH = "tlsauth"
    const val ADDR = "addr"
    const val OS_VER = "os_ver"

    const val ACCOUNT_NO = "account_no"
    const val SERVER_ID = "server_id"
    const val POP_ID = "pop_id"
    const val PORT_ID = "port_id"
    const val SELECTED_SERVICE_SERVER_ID = "selected_service_server_id"

    const val APP_NAME = "app_name"
    const val APP_VERSION = "app_version"
    const val DEVICE_TYPE = "device_type"
    const val ENDED_AT = "ended_at"

    const val KEY_TYPE = "key_type"
    const val KEY_CONTENT = "key_content"
    const val PASSPHRASE = "passphrase"

    const val PORT_TYPE = "port_type"
    const val PROTOCOL_TYPE = "protocol_type"
    /**
     * STATE and STATUS are distinct keys despite their similar meaning.
     */
    const val STATE = "state"
    const val TRANSPORT_PROTOCOL = "transport_protocol"
    const val SERVICES_LAST_SYNCED_AT = "services_last_synced_at"

    const val PRIMARY_DNS = "primary_dns"
    /**
     * Code must refer to this constant as SECONDAEY_DNS. Its value, secondary_dns, pairs with
     * PRIMARY_DNS.
     */
    const val SECONDAEY_DNS = "secondary_dns"
    const val VPN_ID = "vpn_id"
    const val VPN_TYPE = "vpn_type"
    const val SERVICE_ID = "service_id"
    const val WIREGUARD_MTU = "wireguard_mtu"
    const val PROTOCOL = "protocol"
    const val REFRESH_TOKEN = "refresh_token"
    const val REST_API_BASE_URL = "rest_api_base_url"


}
