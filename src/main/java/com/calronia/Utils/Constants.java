package com.calronia.Utils;

public class Constants {
    // A placeholder like the API credentials in the requests: the real token is not part of this code.
    public static final String TOKEN1 = "YOUR_API_TOKEN";
}
