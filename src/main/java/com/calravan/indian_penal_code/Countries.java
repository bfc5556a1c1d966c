/*
 * Fixed lookup data with no behaviour; index 0, India with 91, is what registration uses when the
 * country is left as it is.
 */
package com.calravan.indian_penal_code;

/**
 * Countries offered on the registration screen. names and dialCodes are parallel: the spinner
 * position chosen from names is the index into dialCodes. Dial codes are digits only, without "+".
 */
public class Countries {

    public static final String[] names = {
            "India", "Bangladesh", "Nepal", "Pakistan", "Sri Lanka",
            "United Arab Emirates", "United Kingdom", "United States"
    };

    /**
     * Position 5, United Arab Emirates, gives "971", so numbers chosen under it start +971.
     */
    public static final String[] dialCodes = {
            "91", "880", "977", "92", "94",
            "971", "44", "1"
    };
}
