// Stand-in for the Android Gradle plugin, which is served only from a repository these machines
// can't reach. It creates the `android` extension and the configurations the build script uses,
// and records what the script gives them; it does no Android build.

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.gradle.api.Action;
import org.gradle.api.JavaVersion;
import org.gradle.api.NamedDomainObjectContainer;
import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class AndroidPlugin implements Plugin<Project> {
    public void apply(Project project) {
        project.getExtensions().create("android", Android.class, project);
        // Only these three configurations are created and no tasks are registered, unlike the
        // Android Gradle plugin, which adds many more configurations such as api and compileOnly,
        // so a script that declares dependencies in any other configuration fails here.
        project.getConfigurations().create("implementation");
        project.getConfigurations().create("testImplementation");
        project.getConfigurations().create("androidTestImplementation");
    }

    public static class Android {
        private final Project project;
        private final DefaultConfig defaultConfig;
        private final NamedDomainObjectContainer<BuildType> buildTypes;
        private final CompileOptions compileOptions;
        private String namespace;
        private Integer compileSdk;

        @Inject
        public Android(Project project) {
            this.project = project;
            this.defaultConfig = project.getObjects().newInstance(DefaultConfig.class);
            // The container starts empty, unlike the Android Gradle plugin, whose container
            // already holds debug and release, so only the build types the script names exist and
            // get printed.
            this.buildTypes = project.getObjects().domainObjectContainer(BuildType.class,
                name -> project.getObjects().newInstance(BuildType.class, name, project));
            this.compileOptions = project.getObjects().newInstance(CompileOptions.class);
        }

        public String getNamespace() {
            return namespace;
        }

        public void setNamespace(String namespace) {
            this.namespace = namespace;
        }

        public Integer getCompileSdk() {
            return compileSdk;
        }

        public void setCompileSdk(Integer compileSdk) {
            this.compileSdk = compileSdk;
        }

        public DefaultConfig getDefaultConfig() {
            return defaultConfig;
        }

        public void defaultConfig(Action<? super DefaultConfig> action) {
            action.execute(defaultConfig);
        }

        public NamedDomainObjectContainer<BuildType> getBuildTypes() {
            return buildTypes;
        }

        public void buildTypes(Action<? super NamedDomainObjectContainer<BuildType>> action) {
            action.execute(buildTypes);
        }

        public CompileOptions getCompileOptions() {
            return compileOptions;
        }

        public void compileOptions(Action<? super CompileOptions> action) {
            action.execute(compileOptions);
        }

        /**
         * Only joins the name onto the build directory and writes no file there, unlike the
         * Android Gradle plugin, which also supplies the file's contents.
         */
        public File getDefaultProguardFile(String name) {
            return new File(project.getLayout().getBuildDirectory().get().getAsFile(), name);
        }
    }

    public static class DefaultConfig {
        private String applicationId;
        private Integer minSdk;
        private Integer targetSdk;
        private Integer versionCode;
        private String versionName;
        private String testInstrumentationRunner;

        public String getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public Integer getMinSdk() {
            return minSdk;
        }

        public void setMinSdk(Integer minSdk) {
            this.minSdk = minSdk;
        }

        public Integer getTargetSdk() {
            return targetSdk;
        }

        public void setTargetSdk(Integer targetSdk) {
            this.targetSdk = targetSdk;
        }

        public Integer getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(Integer versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getTestInstrumentationRunner() {
            return testInstrumentationRunner;
        }

        public void setTestInstrumentationRunner(String testInstrumentationRunner) {
            this.testInstrumentationRunner = testInstrumentationRunner;
        }
    }

    public static class BuildType {
        private final String name;
        private final Project project;
        private final List<File> proguardFiles = new ArrayList<>();
        private boolean minifyEnabled;

        @Inject
        public BuildType(String name, Project project) {
            this.name = name;
            this.project = project;
        }

        public String getName() {
            return name;
        }

        public boolean isMinifyEnabled() {
            return minifyEnabled;
        }

        public void setMinifyEnabled(boolean minifyEnabled) {
            this.minifyEnabled = minifyEnabled;
        }

        public List<File> getProguardFiles() {
            return proguardFiles;
        }

        public void proguardFiles(Object... files) {
            for (Object file : files) {
                proguardFiles.add(project.file(file));
            }
        }
    }

    public static class CompileOptions {
        private JavaVersion sourceCompatibility;
        private JavaVersion targetCompatibility;

        public JavaVersion getSourceCompatibility() {
            return sourceCompatibility;
        }

        public void setSourceCompatibility(JavaVersion sourceCompatibility) {
            this.sourceCompatibility = sourceCompatibility;
        }

        public JavaVersion getTargetCompatibility() {
            return targetCompatibility;
        }

        public void setTargetCompatibility(JavaVersion targetCompatibility) {
            this.targetCompatibility = targetCompatibility;
        }
    }
}
