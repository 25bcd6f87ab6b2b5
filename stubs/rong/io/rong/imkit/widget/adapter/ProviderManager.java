// Stand-in for RongCloud IM kit io.rong.imkit.widget.adapter.ProviderManager: the row providers of a list, first match wins.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();

    public void addProvider(IViewProvider<T> provider) { providers.add(provider); }

    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(0, provider);
    }

    public List<IViewProvider<T>> getProviders() { return providers; }

    public IViewProvider<T> getProvider(T item) {
        for (IViewProvider<T> p : providers) if (p.isItemViewType(item)) return p;
        return null;
    }
}
