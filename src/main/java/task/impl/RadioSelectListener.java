package task.impl;

/**
 * Empty type used only as a constructor argument marker (BlockingTaskWaiter).
 */
public final class RadioSelectListener
{
}
