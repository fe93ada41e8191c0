import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Build step (run by build/android-resources.sh): rewrites libraries built on the old Android support library
 * (android.support.*, com.android.support) to AndroidX with the jetifier of the Android build tools
 * (com.android.tools.build.jetifier:jetifier-processor), the same mapping Gradle applies with
 * android.enableJetifier. Classes, layouts and manifests inside each AAR/jar are rewritten.
 * Usage: java -cp JETIFIER_CLASSPATH Jetify.java OUTDIR INPUT...   (OUTDIR/NAME for each INPUT/NAME)
 */
public class Jetify {
    @SuppressWarnings("deprecation") // createProcessor3 / transform2: the calls jetifier-standalone makes
    public static void main(String[] args) {
        File out = new File(args[0]);
        out.mkdirs();
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            files.add(new FileMapping(in, new File(out, in.getName())));
        }
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config,
                false /* reversedMode */, false /* rewritingSupportLib */, true /* useFallbackIfTypeIsMissing */,
                false /* allowAmbiguousPackages */, false /* stripSignatures */, null /* dataBindingVersion */);
        processor.transform2(files, true, false);
    }
}
