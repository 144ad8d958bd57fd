/*
 * Runs a build script body as a Groovy script object. run() makes two dynamic calls by name, first
 * "android" and then "dependencies", and passes each one a new closure whose owner and this object
 * are this script. The calls go through one CallSiteArray per class, built from a table of names
 * and held by a soft reference.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "945148441ef8382a192609b296da9613";

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public BuildScript() {
        super();
        // Builds the call-site cache up front, so the first run() finds it ready.
        getCallSiteArray();
    }

    public Object run() {
        CallSite[] sites = getCallSiteArray();
        // Any Throwable from the dynamic calls is rethrown unchecked, because run() declares no
        // checked exceptions.
        try {
            sites[0].callCurrent(this, new AndroidClosure(this, this));
            return sites[1].callCurrent(this, new DependenciesClosure(this, this));
        } catch (Throwable t) {
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // The cached $staticClassInfo belongs to this exact class, so a subclass gets its
        // metaclass from ScriptBytecodeAdapter instead.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                info = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return info.getMetaClass();
        }
    }

    /**
     * Each index here must match the sites[] index used in run(): 0 is android and 1 is
     * dependencies.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "android";
        names[1] = "dependencies";

    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[2];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    // Call sites are cached softly and rebuilt once collected.
    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        if ($callSiteArray == null || (array = $callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }

        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        // The array is instrumented before it is cached, so run() only uses instrumented call
        // sites.
        CallSiteArray callSiteArray = $createCallSiteArray();
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }

    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference<CallSiteArray> $callSiteArray;
}
