/*
 * Stand-in for the app's native library "us" (loaded by App's companion), which is not in the
 * tree. Its one method, App.getIntercomCredentials, answers here with no credentials: an empty
 * array, so App takes its "Could not initialize Intercom" branch. Built by the build
 * (tools/android-resources.sh) with gcc for the machine it runs on.
 */
#include <jni.h>

JNIEXPORT jobjectArray JNICALL
Java_no_talrebex_jalritia_App_getIntercomCredentials(JNIEnv *env, jobject app, jboolean isProduction) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    return (*env)->NewObjectArray(env, 0, string, NULL);
}
