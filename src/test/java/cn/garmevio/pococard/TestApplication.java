package cn.garmevio.pococard;

/**
 * The app as tests and the start command run it: before MyApplication builds its API on the
 * stored api address, the address is pointed at this machine (the content server's stand-in),
 * so no run calls the hosts the code names.
 */
public class TestApplication extends MyApplication {

    public static final String API_URL = System.getProperty("api.url", "http://127.0.0.1:18088");

    @Override
    public void onCreate() {
        getSharedPreferences("api_config", MODE_PRIVATE).edit().putString("key_api_url", API_URL).commit();
        super.onCreate();
    }
}
