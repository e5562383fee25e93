/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Each change calls the function, and
 * its return value is discarded. Two adapters compare equal when their wrapped functions are
 * equal.
 */
package discover;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   FunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function getFunctionDelegate(){
      return (Function)this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Equality requires the other object to be both an Observer and a FunctionAdapter, and its
      // delegate to equal this one's.
      if(!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
         result = false;
      } else {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Hashes the delegate, which keeps hashCode consistent with equals.
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
