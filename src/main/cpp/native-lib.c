#include <jni.h>
#include <stdlib.h>
#include <time.h>

/* SplashScreen.setTimeZone: sets the process time zone to the panel's. */
JNIEXPORT void JNICALL
Java_com_britetro_smartgotv_activities_SplashScreen_setTimeZone(JNIEnv *env, jclass cls, jstring timeZone) {
    const char *tz = (*env)->GetStringUTFChars(env, timeZone, NULL);
    setenv("TZ", tz, 1);
    tzset();
    (*env)->ReleaseStringUTFChars(env, timeZone, tz);
}
