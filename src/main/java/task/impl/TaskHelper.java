/*
 * Declares no fields or methods beyond those of Object.
 */
package task.impl;

public class TaskHelper
{
}
