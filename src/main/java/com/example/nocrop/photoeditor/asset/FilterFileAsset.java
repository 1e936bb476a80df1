package com.example.nocrop.photoeditor.asset;

/**
 * The filters of the filter tool: a name and the CGE filter configuration that renders it.
 */
public class FilterFileAsset {
    public static class FiltersCode {
        public final String name;
        public final String code;
        public final String config;

        public FiltersCode(String name, String config) {
            this.name = name;
            this.code = config;
            this.config = config;
        }
    }

    public static final FiltersCode[] codes = new FiltersCode[36];

    static {
        codes[0] = new FiltersCode("Original", "");
        for (int i = 1; i < codes.length; i++) {
            float step = (i % 6 + 1) / 10f;
            String[] configs = {"@adjust brightness " + step, "@adjust contrast " + (1 + step),
                    "@adjust saturation " + (1 - step), "@adjust hue " + (step * 90), "@adjust exposure " + step,
                    "@vignette " + step + " 0.7"};
            codes[i] = new FiltersCode("F" + i, configs[(i - 1) / 6 % configs.length]);
        }
    }
}
