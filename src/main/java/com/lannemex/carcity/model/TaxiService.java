/*
 * Holds one taxi company entry as seven strings, readable only through getters. Nothing here
 * parses the price fields or decodes the logo string; callers get them back exactly as stored.
 */
package com.lannemex.carcity.model;

public class TaxiService {
    private String korxona_brendi;
    private String korxona_nomi;
    private String korxona_chaqiruv_narxi;
    private String korxona_har_bir_km;
    private String korxona_kutish_vaqti_narxi;
    private String korxona_logoBase64;
    private String korxona_tezkor_raqami;

    /**
     * Leaves all seven fields null; with no setters, only the seven-argument constructor gives
     * them values in this code.
     */
    public TaxiService() {

    }
    /**
     * Parameters are positional, in the same order the fields are declared. Since all seven are
     * strings, swapping two arguments still compiles but stores each value in the wrong field.
     */
    public TaxiService(String korxona_brendi, String korxona_nomi, String korxona_chaqiruv_narxi, String korxona_har_bir_km, String korxona_kutish_vaqti_narxi, String korxona_logoBase64, String korxona_tezkor_raqami) {
        this.korxona_brendi = korxona_brendi;
        this.korxona_nomi = korxona_nomi;
        this.korxona_chaqiruv_narxi = korxona_chaqiruv_narxi;
        this.korxona_har_bir_km = korxona_har_bir_km;
        this.korxona_kutish_vaqti_narxi = korxona_kutish_vaqti_narxi;
        this.korxona_logoBase64 = korxona_logoBase64;
        this.korxona_tezkor_raqami = korxona_tezkor_raqami;
    }

    public String getKorxona_brendi(){return korxona_brendi;}
    public String getKorxona_nomi(){return korxona_nomi;}
    public String getKorxona_chaqiruv_narxi(){return korxona_chaqiruv_narxi;}
    public String getKorxona_har_bir_km(){return korxona_har_bir_km;}
    public String getKorxona_kutish_vaqti_narxi(){return korxona_kutish_vaqti_narxi;}
    public String getKorxona_logoBase64(){return korxona_logoBase64;}
    public String getKorxona_tezkor_raqami(){return korxona_tezkor_raqami;}
}
