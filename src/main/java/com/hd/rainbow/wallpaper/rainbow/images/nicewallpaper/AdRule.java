package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

/**
 * Limits parsed from one comma-separated string in this fixed order: maxShows, countdownMillis,
 * maxClicks, offset, interval, limit, network, adUnit.
 */
public class AdRule {

    long maxShows;
    long countdownMillis;
    long maxClicks;
    String network;

    long offset;
    long interval;
    long limit;

    String adUnit;


    // Parses a comma separated rule list; falls back to all-zero rules when it is incomplete or malformed
    public AdRule(String config) {
        String[] parts = config.split(",");

        // At least eight fields are needed. Fields after index 7 are ignored.
        if (parts.length > 7) {
            // Spaces are stripped before checking, so " 5 " reads as 5. The first six fields must
            // be whole numbers.
            if (!isNumeric(parts[0].replace(" ", "")) || !isNumeric(parts[1].replace(" ", "")) || !isNumeric(parts[2].replace(" ", "")) || !isNumeric(parts[3].replace(" ", "")) || !isNumeric(parts[4].replace(" ", "")) || !isNumeric(parts[5].replace(" ", ""))) {
                this.maxShows = 0;
                this.countdownMillis = 0;
                this.maxClicks = 0;
                this.network = "";
                this.adUnit = "";
                this.offset = 0;
                this.interval = 0;
                this.limit = 0;
                return;
            }


            this.maxShows = Long.parseLong(parts[0].replace(" ", ""));
            this.countdownMillis = Long.parseLong(parts[1].replace(" ", ""));
            this.maxClicks = Long.parseLong(parts[2].replace(" ", ""));
            this.offset = Long.parseLong(parts[3].replace(" ", ""));
            this.interval = Long.parseLong(parts[4].replace(" ", ""));
            // A parsed 0 or negative value becomes 1. For example, "3,2,10,0,0,5,ABC,x" gives
            // interval 1 and network "abc".
            if (this.interval < 1) {
                this.interval = 1;
            }

            this.limit = Long.parseLong(parts[5].replace(" ", ""));
            this.network = parts[6].replace(" ", "").toLowerCase();
            this.adUnit = parts[7].replace(" ", "");
        } else {
            this.maxShows = 0;
            this.countdownMillis = 0;
            this.maxClicks = 0;
            this.network = "";
            this.adUnit = "";
            this.offset = 0;
            this.interval = 0;
            this.limit = 0;
        }
    }


    /**
     * True only for text Long.parseLong accepts: an optional sign followed by digits within long
     * range. "" and "12.5" both give false.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

}
