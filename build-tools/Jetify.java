import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import com.android.tools.build.jetifier.processor.TransformationResult;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** java -cp 'jetifier/*' Jetify.java in1.aar out1.aar [in2 out2 ...]  (support lib -> androidx, like AGP's enableJetifier) */
public class Jetify {
  public static void main(String[] a) {
    Processor p = Processor.Companion.createProcessor4(
        ConfigParser.INSTANCE.loadDefaultConfig(),
        /*reversedMode*/ false, /*rewritingSupportLib*/ false, /*useFallbackIfTypeIsMissing*/ true,
        /*allowAmbiguousPackages*/ false, /*stripSignatures*/ true, /*dataBindingVersion*/ null,
        TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    Set<FileMapping> m = new LinkedHashSet<>();
    for (int i = 0; i + 1 < a.length; i += 2) m.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
    TransformationResult r = p.transform2(m, /*copyUnmodifiedLibsAlso*/ true, /*skipLibsWithAndroidXReferences*/ false);
    System.out.println("jetifier: " + m.size() + " libs, " + r.getNumberOfLibsModified() + " modified");
  }
}
