/* Stand-in for the game's native library libgame.so (the cocos2d-x game itself, which is not rebuilt here):
 * the natives that the Java side calls, each reporting what it got through android.util.Log under "game". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *what)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, what));
}

JNIEXPORT void JNICALL Java_com_valdazo_tt_TimeTerritory_nativeSDcardNotExist(JNIEnv *env, jclass cls)
{
    report(env, "nativeSDcardNotExist");
}

JNIEXPORT void JNICALL Java_com_valdazo_tt_TimeTerritory_nativePurchaseSuccessed(JNIEnv *env, jclass cls, jstring code)
{
    char line[256];
    const char *chars = (*env)->GetStringUTFChars(env, code, NULL);
    snprintf(line, sizeof line, "nativePurchaseSuccessed %s", chars);
    (*env)->ReleaseStringUTFChars(env, code, chars);
    report(env, line);
}
