package tj.ura.application.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import tj.ura.application.data.CatalogRepository;
import tj.ura.application.model.CatalogItem;

/**
 * The list LiveData is the repository's own field, so whatever the repository publishes reaches
 * observers unchanged.
 */
public class CatalogViewModel extends ViewModel
{
        private final CatalogRepository catalogRepository = new CatalogRepository();
        public LiveData<ArrayList<CatalogItem>> _catalogItems = catalogRepository.data;

        public void getCatalog() {
                catalogRepository.getCatalog();
        }
        public void getCategory(int id) {catalogRepository.getCategory(id);}

}
