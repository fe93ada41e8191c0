/*
 * Builds the list of third-party libraries shown with their licenses, read from the bundled JSON
 * asset licenses/dependencies.json. loadThirdPartyLicenses parses the array and drops entries
 * without a project URL, platform, Google and Kotlin libraries, and duplicates. Each remaining
 * entry becomes a LibraryInfo with its License list. Its title is derived from the project URL by
 * extractTitleFromUrl and formatTitle, and the list is sorted by that title.
 */
package uk.co.pelteza.mobile.documobile.mvp.presenter;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class LicenseUtils {

    public static class LibraryInfo {
        private String group;
        private String name;
        private String version;
        private String projectUrl;
        private String title;
        private List<License> licenses;

        /**
         * The list starts empty, so loadThirdPartyLicenses can add to getLicenses without a null
         * check.
         */
        public LibraryInfo() {
            this.licenses = new ArrayList<>();
        }

        @Override
        public String toString() {
            return "LibraryInfo{" +
                    "group='" + group + '\'' +
                    ", name='" + name + '\'' +
                    ", version='" + version + '\'' +
                    ", projectUrl='" + projectUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", licenses=" + licenses +
                    '}';
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getProjectUrl() {
            return projectUrl;
        }

        public void setProjectUrl(String projectUrl) {
            this.projectUrl = projectUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<License> getLicenses() {
            return licenses;
        }

        public void setLicenses(List<License> licenses) {
            this.licenses = licenses;
        }
    }

    public static class License {
        private String name;
        private String url;

        public License() {
        }

        public License(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public String toString() {
            return "License{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Any exception, such as a missing asset or malformed JSON, is printed and the libraries
     * parsed before it are still sorted and returned. The result can be partial or empty, but it
     * is never null.
     */
    public static List<LibraryInfo> loadThirdPartyLicenses(Context context) {
        List<LibraryInfo> libraries = new ArrayList<>();
        Set<String> seenGroupNames = new HashSet<>();
        Set<String> seenProjectUrls = new HashSet<>();

        // List of project groups and names to exclude
        String[] excludedGroups = {"androidx", "android", "com.android", "com.google.android.material",
                "com.google.android", "com.google.firebase", "com.google",
                "org.jetbrains.kotlin", "kotlin", "java"};
        // Groups are matched as lowercase prefixes and names as lowercase substrings. So
        // "material" also removes a library named material-dialogs, and "com.google" covers every
        // group that starts with those characters.
        String[] excludedNames = {"appcompat", "material", "play-services", "firebase", "androidx"};

        try (InputStream is = context.getAssets().open("licenses/dependencies.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {

            StringBuilder jsonBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators; JSON treats newlines as whitespace, so the
            // parsed content is unchanged.
            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }

            JSONArray jsonArray = new JSONArray(jsonBuilder.toString());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                String group = object.optString("group", "");
                String name = object.optString("name", "");
                String version = object.optString("version", "");
                // Trimmed first, so a URL made only of spaces counts as empty and the entry is
                // skipped.
                String projectUrl = object.optString("projectUrl", "").trim();

                // Skip if projectUrl is empty
                if (projectUrl.isEmpty()) {
                    continue;
                }

                // Check if the group starts with any excluded prefix or the name contains excluded substrings
                boolean shouldSkip = false;
                String groupLower = group.toLowerCase(java.util.Locale.US);
                String nameLower = name.toLowerCase(java.util.Locale.US);
                for (String excludedGroup : excludedGroups) {
                    if (groupLower.startsWith(excludedGroup)) {
                        shouldSkip = true;
                        break;
                    }
                }
                if (!shouldSkip) {
                    for (String excludedName : excludedNames) {
                        if (nameLower.contains(excludedName)) {
                            shouldSkip = true;
                            break;
                        }
                    }
                }

                if (shouldSkip) {
                    continue;
                }

                // Deduplication check (using group:name as unique identifier and checking projectUrl)
                String uniqueIdentifier = group + ":" + name;
                // An entry is dropped when its group:name or its project URL has already been
                // seen, so the first entry in the file wins. Both keys are recorded only for
                // entries that pass the filters.
                if (seenGroupNames.contains(uniqueIdentifier) || seenProjectUrls.contains(projectUrl)) {
                    continue;
                }
                seenGroupNames.add(uniqueIdentifier);
                seenProjectUrls.add(projectUrl);

                LibraryInfo info = new LibraryInfo();
                info.setGroup(group);
                info.setName(name);
                info.setVersion(version);
                info.setProjectUrl(projectUrl);

                // Extract a user-friendly title from the URL
                String title = extractTitleFromUrl(projectUrl);
                // The title is never null, because extractTitleFromUrl falls back to the non-empty
                // URL itself; the final case-insensitive sort relies on this.
                info.setTitle(title);

                JSONArray licensesArray = object.optJSONArray("licenses");
                if (licensesArray != null && licensesArray.length() > 0) {
                    for (int j = 0; j < licensesArray.length(); j++) {
                        JSONObject licenseObject = licensesArray.getJSONObject(j);
                        // optString without a default gives an empty string for a missing field.
                        String licenseName = licenseObject.optString("name");
                        String licenseUrl = licenseObject.optString("url");
                        info.getLicenses().add(new License(licenseName, licenseUrl));
                    }
                }

                libraries.add(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sort the libraries by title, ignoring case
        libraries.sort((lib1, lib2) -> lib1.getTitle().compareToIgnoreCase(lib2.getTitle()));

        return libraries;
    }

    private static String extractTitleFromUrl(String urlString) {
        try {
            java.net.URI uri = new java.net.URI(urlString);
            String path = uri.getPath() != null ? uri.getPath().trim() : "";
            if (!path.isEmpty()) {
                // split drops trailing empty strings and the loop skips any other empty segment,
                // so a trailing slash still yields the last real segment.
                String[] segments = path.split("/");
                // Iterate from the end of the segments to find a non-empty one
                for (int i = segments.length - 1; i >= 0; i--) {
                    String segment = segments[i].trim();
                    if (!segment.isEmpty()) {
                        return formatTitle(segment);
                    }
                }
            }
            String host = uri.getHost();
            if (host != null && !host.isEmpty()) {
                String[] hostSegments = host.split("\\.");
                // A host with a single label, such as localhost, uses that label.
                if (hostSegments.length > 1) {
                    return formatTitle(hostSegments[hostSegments.length - 2]);
                }
                return formatTitle(hostSegments[0]);
            }
        } catch (Exception e) {
            // Fallback to returning the URL string if parsing fails.
        }
        return urlString;
    }


    private static String formatTitle(String input) {
        if (input == null || input.isEmpty()) return input;
        String result = input.replace("-", " ").replace("_", " ");
        // Only the first character is uppercased, using Locale.US so the result doesn't depend on
        // the device language; for example joda-time becomes Joda time.
        return result.substring(0, 1).toUpperCase(java.util.Locale.US) + result.substring(1);
    }

}
