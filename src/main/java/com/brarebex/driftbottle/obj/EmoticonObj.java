/*
 * Plain holder for one emoticon's unicode string, read and written directly.
 */
package com.brarebex.driftbottle.obj;

public class EmoticonObj {

    public String unicode;

}
