/*
 * Fetches a user timeline with an app-only token flow and hands the parsed tweets to a
 * TwitterHomeInterface callback. doInBackground copies the screen name, key and secret from the
 * TwitterConfig. getTwitterStream then POSTs a client-credentials grant to the token endpoint and
 * parses the reply into an Authenticated; if its token type is bearer, it GETs the timeline JSON.
 * On the main thread, onPostExecute turns that raw JSON into Tweet objects and reports them with
 * the pager position given at construction, or calls onSocialError when no text came back.
 */
package uk.co.pelteza.mobile.documobile.network.networkTasks;

import android.content.Context;
import android.util.Base64;

import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.data.model.configuration.TwitterConfig;
import uk.co.pelteza.mobile.documobile.data.model.social.Authenticated;
import uk.co.pelteza.mobile.documobile.data.model.social.Tweet;
import uk.co.pelteza.mobile.documobile.data.model.social.Twitter;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class TwitterTask extends NetworkTask {

    private final Context context;
    private final TwitterConfig twitterConfig;
    /**
     * These are filled in doInBackground from twitterConfig, so they are null until the task runs.
     */
    private String screenName, consumerKey, consumerSecret;
    private final int positionInPager;
    private final TwitterHomeInterface twitterHomeInterface;

    static final String TwitterTokenURL    = "https://api.twitter.com/oauth2/token";
    static final String TwitterStreamURL   = "https://api.twitter.com/1.1/statuses/user_timeline.json?screen_name=";

    public interface TwitterHomeInterface {
        void updateTimeline(TwitterConfig tC, ArrayList<Tweet> t, int position);
        void onSocialError();
    }

    public TwitterTask(Context context, TwitterHomeInterface twitterHomeInterface, TwitterConfig twitterConfig, int positionInPager) {
        this.context = context;
        this.twitterConfig = twitterConfig;
        this.positionInPager = positionInPager;
        this.twitterHomeInterface = twitterHomeInterface;
    }

    @Override
    protected String doInBackground(Object... objects) {
        if (twitterConfig != null) {
            screenName = twitterConfig.screenName;
            consumerKey = twitterConfig.consumerKey;
            consumerSecret = twitterConfig.consumerSecret;

            return getTwitterStream();
        }
        // A null config gives a null result, which onPostExecute reports through onSocialError.
        return null;
    }

    private String getTwitterStream() {
        String result;

        try {
            String urlApiKey = URLEncoder.encode(consumerKey, "UTF-8");
            String urlApiSecret = URLEncoder.encode(consumerSecret, "UTF-8");

            // Key and secret are URL-encoded before joining. For key abc and secret xyz, combined
            // is abc:xyz and base64Encoded is YWJjOnh5eg==, and NO_WRAP keeps it on one line for
            // the header.
            String combined = urlApiKey + ":" + urlApiSecret;
            String base64Encoded = Base64.encodeToString(combined.getBytes(), Base64.NO_WRAP);

            URL url = new URL(TwitterTokenURL);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            // With the getOktaAccessTokenEnable preference off, the request uses Basic
            // credentials. With it on, the consumer credentials are not sent; the application's
            // token goes in custom headers instead, and IsOAuthEnabled carries the string true.
            if(!PrefsHelper.getOktaAccessTokenEnable()) {
                urlConnection.setRequestProperty("Authorization", "Basic " + base64Encoded);
            } else {
                String oktaAccessToken = ((CastletonApplication) context.getApplicationContext()).getOktaToken();

                urlConnection.setRequestProperty("OAuthAccessToken", oktaAccessToken);
                urlConnection.setRequestProperty("IsOAuthEnabled", PrefsHelper.getOktaAccessTokenEnable() + "");
            }

            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            urlConnection.setRequestMethod("POST");

            // Request properties and the method must be set before the output stream is opened,
            // because opening it starts the request.
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes("grant_type=client_credentials");
            wr.flush();
            wr.close();

            urlConnection.connect();
            try {
                result = getResponse(urlConnection.getInputStream());
            } finally {
                urlConnection.disconnect();
            }

            Authenticated a = jsonToAuthenticated(result);
            // The timeline is requested only when the token reply parses and its token_type is
            // exactly the lowercase bearer; otherwise the method falls through to return null.
            if (a != null && a.token_type.equals("bearer")) {
                url = new URL(TwitterStreamURL + screenName);
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setRequestProperty("Authorization", "Bearer " + a.access_token);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestMethod("GET");

                urlConnection.connect();
                result = getResponse(urlConnection.getInputStream());

                return result;
            }

        } catch (IOException e) {
            // HTTP error statuses surface as IOException from getInputStream, as do network
            // failures, and both end in a null result.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the whole stream as text and joins lines with no separator, since readLine drops line
     * ends. A read failure returns an empty string, which jsonToAuthenticated treats as no token.
     */
    private String getResponse(InputStream response) {
        String line = "";
        try {
            InputStream in = new BufferedInputStream(response);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder result = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            line = result.toString();
        } catch (IOException e1) {
            e1.printStackTrace();
            line = "";
        }
        return line;
    }

    /**
     * Returns null for null or empty input, or when Gson cannot parse it.
     */
    private Authenticated jsonToAuthenticated(String rawAuthorization) {
        Authenticated auth = null;
        if (rawAuthorization != null && !rawAuthorization.isEmpty()) {
            try {
                Gson gson = new Gson();
                auth = gson.fromJson(rawAuthorization, Authenticated.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return auth;
    }

    @Override
    protected void onPostExecute(String aString) {
        // A null or empty result comes from a missing config, a failed request or a token that is
        // not bearer, and each goes to onSocialError.
        if (Strings.isNullOrEmpty(aString)) {
            twitterHomeInterface.onSocialError();
            return;
        }
        Twitter aTwitter = jsonToTwitter(aString);
        // A parse failure has already called onSocialError inside jsonToTwitter, so nothing more
        // is reported here.
        if (aTwitter == null) {
            return;
        }
        twitterHomeInterface.updateTimeline(twitterConfig, aTwitter.tweets, positionInPager);
    }

    private Twitter jsonToTwitter(String result) {
        Twitter twits = new Twitter();
        if (result != null && !result.isEmpty()) {
            try {
                Gson gson = new Gson();
                // The body must be a JSON array of tweets. A JSON object body, such as an error
                // reply, makes Gson throw and takes the error path.
                Tweet[] arr = gson.fromJson(result, Tweet[].class);
                twits.tweets = new ArrayList<>(Arrays.asList(arr));
            } catch (Exception e) {
                e.printStackTrace();
                twitterHomeInterface.onSocialError();
                return null;
            }
        }
        return twits;
    }
}
