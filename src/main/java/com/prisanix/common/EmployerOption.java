/*
 * Name/value option pair; being Serializable lets it travel in intents and bundles.
 */
package com.prisanix.common;

import java.io.Serializable;

public class EmployerOption  implements Serializable{

    public  String  optionName;
    public  String  optionValue;
}
