/*
 * Data-access contract for ExtendedProductMetadata records, extending IHibernateDAO with one
 * method that returns an ExtendedProductMetadata instance.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.ExtendedProductMetadata;

/**
 * An implementing class that is not abstract must also provide every inherited IHibernateDAO
 * method.
 */
public interface IExtendedProductMetadataDAO extends IHibernateDAO {

    /**
     * Create an empty ExtendedProductMetadata instance
     *
     */
    public ExtendedProductMetadata getEmptyExtendedProductMetadata();

}
