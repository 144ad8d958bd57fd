import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.InstrumentableClosure;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.InstrumentedClosuresHelper;
import org.gradle.internal.classpath.InstrumentedGroovyMetaClassHelper;
import org.gradle.internal.scripts.ScriptOrigin;

public final class DependenciesClosure extends Closure implements GeneratedClosure, ScriptOrigin, InstrumentableClosure {
    private static final String originalClassName = "_BuildScript_$_run_closure2";
    private static final String contentHash = "2018ffa1285ef02955e1ee732db16757";

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public DependenciesClosure(Object owner, Object thisObject) {
        super(owner, thisObject);
        getCallSiteArray();
    }

    public Object doCall$original(Object it) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        sites[0].callCurrent(this, sites[1].callGetProperty(sites[2].callGroovyObjectGetProperty(this)));
        sites[3].callCurrent(this, sites[4].callGetProperty(sites[5].callGroovyObjectGetProperty(this)));
        sites[6].callCurrent(this, sites[7].callGetProperty(sites[8].callGroovyObjectGetProperty(this)));
        sites[9].callCurrent(this, sites[10].callGetProperty(sites[11].callGroovyObjectGetProperty(this)));
        sites[12].callCurrent(this, "com.vise.xiaoyaoyou:baseble:2.0.5");
        sites[13].callCurrent(this, sites[14].callGetProperty(sites[15].callGroovyObjectGetProperty(this)));
        sites[16].callCurrent(this, sites[17].callGetProperty(sites[18].callGetProperty(sites[19].callGroovyObjectGetProperty(this))));
        return sites[20].callCurrent(this, sites[21].callGetProperty(sites[22].callGetProperty(sites[23].callGroovyObjectGetProperty(this))));
    }

    @Generated
    public Object doCall$original() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    public Object doCall(Object it) throws Throwable {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);

        Object result;

        try {
            result =  doCall$original(it);
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }

        return result;
    }

    public Object doCall() throws Throwable {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);

        Object result;

        try {
            result =  doCall$original();
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }

        return result;
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != DependenciesClosure.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                info = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return info.getMetaClass();
        }
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "implementation";
        names[1] = "appcompat";
        names[2] = "libs";
        names[3] = "implementation";
        names[4] = "material";
        names[5] = "libs";
        names[6] = "implementation";
        names[7] = "activity";
        names[8] = "libs";
        names[9] = "implementation";
        names[10] = "constraintlayout";
        names[11] = "libs";
        names[12] = "implementation";
        names[13] = "testImplementation";
        names[14] = "junit";
        names[15] = "libs";
        names[16] = "androidTestImplementation";
        names[17] = "junit";
        names[18] = "ext";
        names[19] = "libs";
        names[20] = "androidTestImplementation";
        names[21] = "core";
        names[22] = "espresso";
        names[23] = "libs";

    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[24];
        $createCallSiteArray_1(names);
        return new CallSiteArray(DependenciesClosure.class, names);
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
        CallSiteArray callSiteArray = $createCallSiteArray();
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }

    public void setDelegate(Object newDelegate) {
        InstrumentedGroovyMetaClassHelper.addInvocationHooksInClosureDispatchObject(newDelegate, this.isEffectivelyInstrumented);
        super.setDelegate(newDelegate);
    }

    public void makeEffectivelyInstrumented() {
        this.isEffectivelyInstrumented = true;
        InstrumentedGroovyMetaClassHelper.addInvocationHooksToEffectivelyInstrumentClosure(this);
    }

    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference<CallSiteArray> $callSiteArray;
    private boolean isEffectivelyInstrumented;
}
