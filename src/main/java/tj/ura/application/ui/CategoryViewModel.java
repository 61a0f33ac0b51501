/*
 * Thin fragment-scoped view model that exposes the catalogData LiveData of its own
 * CategoryRepository and forwards getCategory calls to that same repository instance.
 */
package tj.ura.application.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import tj.ura.application.data.CategoryRepository;
import tj.ura.application.model.CatalogItem;

public class CategoryViewModel extends ViewModel
{
        private final CategoryRepository categoryRepository = new CategoryRepository();
        public LiveData<ArrayList<CatalogItem>> categoryItems = categoryRepository.catalogData;

        public void getCategory(int id) {categoryRepository.getCategory(id);}

}
