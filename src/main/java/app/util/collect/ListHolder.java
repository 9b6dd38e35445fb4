package app.util.collect;

import java.util.ArrayList;
import java.util.List;

public abstract class ListHolder<L> {
   public final List<L> items = new ArrayList<>();
}
