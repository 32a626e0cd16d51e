package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

/**
 * Limits parsed from one comma-separated string in this fixed order: maxSquirrel, elliotCode,
 * waveformLimit, bergFirst, bergSecond, bergThird, remarksCode, elliotTarget.
 */
public class kristin {

    long maxSquirrel;
    long elliotCode;
    long waveformLimit;
    String remarksCode;

    long bergFirst;
    long bergSecond;
    long bergThird;

    String elliotTarget;


    // Parses a comma separated rule list; falls back to all-zero rules when it is incomplete or malformed
    public kristin(String config) {
        String[] parts = config.split(",");

        // At least eight fields are needed. Fields after index 7 are ignored.
        if (parts.length > 7) {
            // Spaces are stripped before checking, so " 5 " reads as 5. The first six fields must
            // be whole numbers.
            if (!isNumeric(parts[0].replace(" ", "")) || !isNumeric(parts[1].replace(" ", "")) || !isNumeric(parts[2].replace(" ", "")) || !isNumeric(parts[3].replace(" ", "")) || !isNumeric(parts[4].replace(" ", "")) || !isNumeric(parts[5].replace(" ", ""))) {
                this.maxSquirrel = 0;
                this.elliotCode = 0;
                this.waveformLimit = 0;
                this.remarksCode = "";
                this.elliotTarget = "";
                this.bergFirst = 0;
                this.bergSecond = 0;
                this.bergThird = 0;
                return;
            }


            this.maxSquirrel = Long.parseLong(parts[0].replace(" ", ""));
            this.elliotCode = Long.parseLong(parts[1].replace(" ", ""));
            this.waveformLimit = Long.parseLong(parts[2].replace(" ", ""));
            this.bergFirst = Long.parseLong(parts[3].replace(" ", ""));
            this.bergSecond = Long.parseLong(parts[4].replace(" ", ""));
            // A parsed 0 or negative value becomes 1. For example, "3,2,10,0,0,5,ABC,x" gives
            // bergSecond 1 and remarksCode "abc".
            if (this.bergSecond < 1) {
                this.bergSecond = 1;
            }

            this.bergThird = Long.parseLong(parts[5].replace(" ", ""));
            this.remarksCode = parts[6].replace(" ", "").toLowerCase();
            this.elliotTarget = parts[7].replace(" ", "");
        } else {
            this.maxSquirrel = 0;
            this.elliotCode = 0;
            this.waveformLimit = 0;
            this.remarksCode = "";
            this.elliotTarget = "";
            this.bergFirst = 0;
            this.bergSecond = 0;
            this.bergThird = 0;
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
