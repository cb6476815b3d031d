package kr.or.elravia;

/**
 * Trigger class for Data Binding.
 */
public class DataBindingTriggerClass {
}
