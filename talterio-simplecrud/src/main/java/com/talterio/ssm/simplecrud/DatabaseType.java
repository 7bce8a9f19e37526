/*
 * Annotation holding a database name that defaults to "mysql". Without @Retention it is kept only
 * in class files, so reflection cannot read it at runtime.
 */
package com.talterio.ssm.simplecrud;

public @interface DatabaseType {
    String value() default "mysql";

}
