import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import com.android.tools.build.jetifier.processor.TransformationResult;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** java -cp 'jetifier-lib/*' Jetify.java in1.aar out1.aar [in2 out2 ...]  (support lib -> androidx, like AGP's enableJetifier) */
public class Jetify {
  public static void main(String[] args) {
    // Signatures are stripped because rewritten class files would no longer match them.
    Processor processor = Processor.Companion.createProcessor4(
        ConfigParser.INSTANCE.loadDefaultConfig(),
        /*reversedMode*/ false, /*rewritingSupportLib*/ false, /*useFallbackIfTypeIsMissing*/ true,
        /*allowAmbiguousPackages*/ false, /*stripSignatures*/ true, /*dataBindingVersion*/ null,
        TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    Set<FileMapping> mappings = new LinkedHashSet<>();
    // Arguments are read as input/output pairs; an odd trailing argument has no partner and is
    // skipped. The set keeps argument order.
    for (int i = 0; i + 1 < args.length; i += 2) mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
    // With copyUnmodifiedLibsAlso true, libraries that need no rewriting are still written to
    // their output path.
    TransformationResult result = processor.transform2(mappings, /*copyUnmodifiedLibsAlso*/ true, /*skipLibsWithAndroidXReferences*/ false);
    System.out.println("jetifier: " + mappings.size() + " libs, " + result.getNumberOfLibsModified() + " modified");
  }
}
