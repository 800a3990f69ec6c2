/*
 * Carries no data; only its type distinguishes it as a signal.
 */
package cn.garmevio.pococard.bean.eventbus;

public class NotifyMovieSaveFinish {
}
