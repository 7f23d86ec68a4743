/*
 * Maps one row of hsa.extended_product_metadata as a JPA entity. It ties a sequence-generated key
 * to a single Product through the product_oid foreign key held in this table, and the product is
 * fetched lazily.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.extended_product_metadata. Extra metadata of one product.
 */
@Entity
@Table(name="extended_product_metadata",
    schema="hsa"
)
public class ExtendedProductMetadata implements Serializable {

    private Integer extendedProductMetadataOid;
    private Product product;

    public ExtendedProductMetadata() {
    }

    /**
     * The key is null on a new instance until persisting draws the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.extended_product_metadata_extended_product_metadata_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="extended_product_metadata_oid", unique=true, nullable=false)
    public Integer getExtendedProductMetadataOid() {
        return this.extendedProductMetadataOid;
    }

    public void setExtendedProductMetadataOid(Integer extendedProductMetadataOid) {
        this.extendedProductMetadataOid = extendedProductMetadataOid;
    }

    /**
     * This side owns the link: saving after setProduct writes that product's key into product_oid.
     * With LAZY fetch the getter may return an uninitialized proxy that loads only when first
     * touched inside an open persistence context.
     */
    @OneToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="product_oid")
    public Product getProduct() {
        return this.product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
